/*
 * Keeps one inflated root view for each fragment instance, so repeated onCreateView calls get the
 * same view back after it is detached from any old parent. Subclasses use hasInitializedRootView
 * to run their setup once.
 */
package ir.talrolor.ostaadapp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    private var rootView: View? = null
    var hasInitializedRootView = false
    fun getPersistentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?, layout: Int): View? {
        if (rootView == null) {
            // A null inflater leaves rootView null, so the next call tries to inflate again.
            rootView = inflater?.inflate(layout, container, false)
        } else {
            // detach the cached view from its previous parent before it is handed out again
            val parent: ViewParent? = rootView?.parent
            if (parent is ViewGroup) parent.removeView(rootView)
        }
        return rootView
    }
}
