/*
 * Inflates the settings list layout with no parent and wraps it, requiring the root to be an
 * ActionContentContainer and looking up the parking assistant row once.
 */
package no.evralia.cardboard.databinding

import android.view.LayoutInflater
import android.widget.TextView
import no.evralia.cardboard.view.action_button.ActionContentContainer
import no.evralia.parko.asker.R

/** As view binding would generate it. */
class SettingsListActivityBinding(val root: ActionContentContainer) {
  val actionContentContainer = root
  /**
   * Throws at construction if the layout lacks this id, so a missing row fails at inflate time.
   */
  val parkingAssistantContainer: TextView = root.findViewById(R.id.parking_assistant_container)!!

  companion object {
    fun inflate(inflater: LayoutInflater) =
      SettingsListActivityBinding(inflater.inflate(R.layout.settings_list_activity, null) as ActionContentContainer)
  }
}
