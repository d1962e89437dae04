/*
 * Lists the two notification sounds offered by the sound dialog.
 */
package org.mimedex.monitoramento.app.common.dialog

enum class NotificationSoundTypeEnum {
    DEFAULT_SOUND, SIREN_SOUND
}
