package org.mimedex.monitoramento.app.common.data.local

/**
 * Renaming a key leaves anything saved under the old name unread.
 */
private const val DEFAULT_MAP_TYPE_KEY = "defaultMapTypeKey"
private const val DEFAULT_NOTIFICATION_SOUND_TYPE_KEY =
    "defaultNotificationSoundTypeKey"
private const val EMPTY_STRING = ""
private const val AUTH_MODEL_KEY = "authModelKey"
