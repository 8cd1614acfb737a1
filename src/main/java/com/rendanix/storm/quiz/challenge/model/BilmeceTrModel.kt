/*
 * Immutable holder of four strings, and equality and copy cover all four.
 */
package com.rendanix.storm.quiz.challenge.model

data class BilmeceTrModel(
    val soru: String,
    val hint: String,
    val answer: String,
    val level: String
)
