/*
 * Has the same four fields as BilmeceTrModel plus four more immutable strings, a through d.
 */
package com.rendanix.storm.quiz.challenge.model

data class ZekaTrModel(
    val soru: String,
    val hint: String,
    val answer: String,
    val level: String,
    val a: String,
    val b: String,
    val c: String,
    val d: String
)
