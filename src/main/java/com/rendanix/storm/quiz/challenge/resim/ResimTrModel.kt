package com.rendanix.storm.quiz.challenge.resim

/**
 * drawable names a drawable resource; answer is a whole number as text.
 */
data class ResimTrModel(
    val drawable: String,
    val hint: String,
    val answer: String,
    val level: String
)
