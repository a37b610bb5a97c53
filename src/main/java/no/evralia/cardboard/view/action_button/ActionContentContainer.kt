/*
 * Keeps at most one floating action on top of the screen content, pinned to the bottom end.
 */
package no.evralia.cardboard.view.action_button

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout

/** A screen's content, with one floating action over it at the bottom end. */
class ActionContentContainer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
  private var floatingAction: ParkoFloatingActionButton? = null

  fun addOrUpdateFloatingAction(button: ParkoFloatingActionButton) {
    // Removing the previous button first makes repeated calls replace it rather than stack.
    removeView(floatingAction)
    floatingAction = button
    // Added after the content, so it draws above it and sits at child index 1.
    addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
  }
}
