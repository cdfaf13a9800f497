// Stand-in for androidx.fragment:fragment-compose, which the registry here does not serve: the
// Fragment.content helper, with only the member the app calls. It makes the fragment's view a
// ComposeView that shows the given content, its composition kept until the fragment's view is
// destroyed.
package androidx.fragment.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

fun Fragment.content(content: @Composable () -> Unit): ComposeView =
    ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent(content)
    }
