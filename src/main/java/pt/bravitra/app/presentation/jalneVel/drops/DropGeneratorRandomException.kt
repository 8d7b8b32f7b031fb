/*
 * Unchecked exception whose message is always the fixed text "Color not available here".
 */
package pt.bravitra.app.presentation.jalneVel.drops

class DropGeneratorRandomException :
    RuntimeException("Color not available here")
