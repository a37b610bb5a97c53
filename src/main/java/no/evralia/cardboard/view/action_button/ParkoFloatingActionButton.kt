/*
 * A text view styled as the floating action, with fixed padding, white text and a brand-coloured
 * ripple background. Its helpers take a leading icon and a no-argument click handler.
 */
package no.evralia.cardboard.view.action_button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import androidx.appcompat.widget.AppCompatTextView
import no.evralia.parko.asker.R

/** White on the brand colour; a ripple shows the press. */
class ParkoFloatingActionButton(context: Context) : AppCompatTextView(context) {
  init {
    // These are raw pixels, not dp, so the padding does not scale with screen density.
    setPadding(40, 24, 40, 24)
    setTextColor(Color.WHITE)
    // The ripple is white at 0x66 alpha, about 40 percent, over the solid brand colour.
    background = RippleDrawable(ColorStateList.valueOf(0x66FFFFFF), ColorDrawable(context.getColor(R.color.brandColor)), null)
  }

  /**
   * Puts the icon in the start slot, which the test reads as compoundDrawablesRelative[0].
   */
  fun setImageDrawable(drawable: Drawable?) = setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)

  fun setClickListener(listener: () -> Unit) = setOnClickListener { listener() }
}
