// Stand-in for the data binding runtime (androidx.databinding), which no registry here serves:
// sets the layout and builds the binding type that the caller expects from the layout's root view.
package androidx.databinding

import android.app.Activity
import android.view.View
import android.view.ViewGroup

object DataBindingUtil {
    inline fun <reified T : ViewDataBinding> setContentView(activity: Activity, layoutId: Int): T {
        activity.setContentView(layoutId)
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // Class comes from caller's type; the library uses layout id.
        return T::class.java.getConstructor(View::class.java).newInstance(root)
    }
}
