/*
 * Lists three error-delay modes; the shown code attaches no behavior to them.
 */
package unnamed;

public enum ErrorDelayMode {
	IMMEDIATE,
	BOUNDARY,
	END
}
