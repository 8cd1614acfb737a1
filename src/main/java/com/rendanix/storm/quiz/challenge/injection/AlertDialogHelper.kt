/*
 * Builds and shows an alert dialog from the wrapped Context, with a title, a message and one
 * button.
 */
package com.rendanix.storm.quiz.challenge.injection

import android.app.AlertDialog
import android.content.Context

class AlertDialogHelper(val context: Context) {
   fun showAlert(title: String, message: String, buton: String){
       val dialog = AlertDialog.Builder(context)
       dialog.setTitle(title)
       dialog.setMessage(message)
       // A null listener means tapping the button just dismisses the dialog.
       dialog.setPositiveButton(buton, null)
       dialog.show()
   }
}
