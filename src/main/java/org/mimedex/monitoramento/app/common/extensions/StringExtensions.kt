package org.mimedex.monitoramento.app.common.extensions

/**
 * Appends the fields that are not blank, in order and separated by commas, to this text.
 */
fun String.validateInlineField(fields: List<String?>): String =
    this + fields.filterNot { it.isNullOrBlank() }.joinToString(", ")

/**
 * Appends a date picker's choice as dd/MM/yyyy; the picker's month starts at 0.
 */
fun String.formatDatePickerInput(day: Int, month: Int, year: Int): String =
    this + "%02d/%02d/%04d".format(day, month + 1, year)

/**
 * Appends a link that opens the position in a map.
 */
fun String.createMapUrl(latitude: Double, longitude: Double): String =
    this + "https://maps.google.com/?q=$latitude,$longitude"
