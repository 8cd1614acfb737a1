package com.rendanix.storm.quiz.challenge.injection

import android.content.Context

/**
 * Keeps the given Context as a public property for callers.
 */
class AlertDialogHelper(val context: Context) {
   fun showAlert(title: String, message: String, buton: String){

   }
}
