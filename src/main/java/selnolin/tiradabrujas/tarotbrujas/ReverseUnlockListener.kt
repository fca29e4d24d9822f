/*
 * Runs on a MainActivity dismiss callback, reading the reverse and adapter from the shared Ref
 * holders at that moment.
 */
package selnolin.tiradabrujas.tarotbrujas

import kotlin.jvm.internal.Ref

import androidx.recyclerview.widget.RecyclerView

/**
 * Listener que desbloquea el reverso seleccionado, refresca la lista
 * y lo aplica.
 */
class ReverseUnlockListener(
    private val fragment: MenuFragment,
    private val reverseRef: Ref.ObjectRef<out MainActivity.ReverseEntry?>,
    private val adapterRef: Ref.ObjectRef<out RecyclerView.Adapter<*>?>
) : MainActivity.DismissListener {
    override fun onDismissed() {
        val activity = fragment.activity as MainActivity
        // The !! requires a reverse to be set before the dismiss fires, and its id to be non-null,
        // else this throws.
        val reverse = reverseRef.element!!

        // The key is "reverse" plus the id, so id 3 gives "reverse3".
        activity.putPreferenceString("reverse${reverse.id}", "unlocked")

        val adapter = adapterRef.element
        // A null adapter skips the refresh.
        adapter?.notifyDataSetChanged()

        MenuFragment.applySelection(fragment, reverse.id!!)
    }
}
