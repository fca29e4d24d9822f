/*
 * Self-reposting handler task: each run advances the shared counter, shows the matching drawable
 * in captionText and reposts itself on the fragment's handler.
 */
package selnolin.tiradabrujas.tarotbrujas

import kotlin.jvm.internal.Ref

/**
 * Muestra cada segundo la siguiente carta (card0 a card42) en bucle.
 */
class CardAnimator(
    private val counter: Ref.IntRef,
    private val fragment: MenuFragment
) : Runnable {
    override fun run() {
        try {
            counter.element += 1
            // 43 wraps to 0; an exception skips the repost and ends the cycle.
            if (counter.element > 42) {
                counter.element = 0
            }
            val imageView = MenuFragment.bindingOf(fragment).captionText
            val context = fragment.requireContext()
            imageView.setImageResource(
                with(fragment) { context.getResourceId("card${counter.element}", "drawable") }
            )
            fragment.handler.postDelayed(this, 1000L)
        } catch (e: Exception) {
        }
    }
}
