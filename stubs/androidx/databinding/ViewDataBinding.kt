// Stand-in for the data binding runtime (androidx.databinding), which no registry here serves:
// the base of the app's binding classes, holding the root view of their layout.
package androidx.databinding

import android.view.View

/**
 * The library's constructor takes three arguments.
 */
abstract class ViewDataBinding(val root: View)
