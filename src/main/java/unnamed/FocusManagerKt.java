/*
 * Applies clearFocus's default: when bit 0 of the mask is set, force becomes false, otherwise it
 * passes through unchanged; a non-null handler fails instead.
 */
package unnamed;

import androidx.compose.ui.focus.FocusManager;

public abstract class FocusManagerKt {
	public static void clearFocusDefault(
			FocusManager $the$, boolean force, int $mask,
			Object $handler
	) {
		if ($handler == null) {
			$the$.clearFocus(($mask & 0x1) != 0 ? false : force);
		} else {
			Unsupported.fail(
					"Super calls with default arguments not supported in this target, function: " + "clearFocus");
		}
	}
}
