/*
 * Vehicle colours the register may send, matched by exact name.
 */
package no.evralia.cardboard.transport

enum class TColor {
  BEIGE, BLACK, BLUE, BROWN, GOLD, GRAY, GREEN, ORANGE, PINK, RED, SILVER, TURQUOISE, VIOLET, WHITE, YELLOW, OTHER
}
