/*
 * Handles a loaded consent form: stores it and resets the activity's buttons, then either
 * continues to ad loading or shows a non-cancelable age question whose texts are picked by the
 * language code. Answering yes shows the consent form, and its dismiss callback calls
 * checkConsentAndLoadAds. Answering no records the user as underage, hides the menu item and
 * requests consent information again with the under-age tag. Whether that request succeeds or
 * fails, the spinner is hidden and ads are initialized.
 */
package selnolin.tiradabrujas.tarotbrujas

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.MenuItem
import android.view.View

/**
 * Escucha el resultado de la carga del formulario de consentimiento.
 */
class ConsentInfoLoadListener(
    private val activity: MainActivity,
    private val language: String?,
    private val item: MenuItem?
) : UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    /**
     * The dialog is dismissed right after show is called, without waiting for the form; consent
     * checking resumes only from the form's dismiss callback.
     */
    private fun showConsentForm(consentForm: ConsentForm, activity: MainActivity, di: DialogInterface, i: Int) {
        consentForm.show(activity) {
            activity.checkConsentAndLoadAds()
        }
        di.dismiss()
    }

    private fun requestConsentUpdate(activity: MainActivity, item: MenuItem?, di: DialogInterface, i: Int) {
        // The underage preference is given 1.0f; a null item is simply skipped.
        activity.putPrefFloat(1.0f, "underage")
        item?.isVisible = false

        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(true)
            .build()

        // A fresh ConsentInformation is stored on the activity and read back; the !! throws if the
        // getter returns null.
        MainActivity.setConsentInformation(activity, UserMessagingPlatform.getConsentInformation(activity))
        val consentInfo = MainActivity.getConsentInformation(activity)!!

        // The request runs asynchronously; success and failure both hide rotateProgress and call
        // onInitAds, and failure also shows an "Error" toast.
        consentInfo.requestConsentInfoUpdate(
            activity,
            params,
            { onConsentUpdateSuccess(activity) },
            { e -> onConsentUpdateFailure(activity, e) }
        )
        di.dismiss()
    }

    private fun onConsentUpdateSuccess(activity: MainActivity) {
        val binding = MainActivity.getBinding(activity)
        binding.rotateProgress.visibility = View.GONE
        MainActivity.onInitAds(activity)
    }

    /**
     * The FormError is not read; only a generic toast is shown.
     */
    private fun onConsentUpdateFailure(activity: MainActivity, e: FormError?) {
        val binding = MainActivity.getBinding(activity)
        binding.rotateProgress.visibility = View.GONE
        MainActivity.onInitAds(activity)
        activity.showToast("Error")
    }

    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
        MainActivity.setConsentForm(activity, consentForm)
        activity.resetButtons()

        // The !! requires consent information to be set on the activity before this callback runs.
        val status = MainActivity.getConsentInformation(activity)!!.consentStatus
        // The age question appears only when consent is required and the check is not skipped;
        // otherwise ad loading continues directly.
        if (status == ConsentInformation.ConsentStatus.REQUIRED && !MainActivity.shouldSkipAgeCheck()) {
            // Each when falls back to English for null or any other language code.
            val title = when (language) {
                "es" -> "¿Tienes 16 años o más?"
                "fr" -> "Avez-vous 16 ans ou plus?"
                "it" -> "Hai almeno 16 anni?"
                "de" -> "Bist du 16 Jahre alt oder älter?"
                "pl" -> "Czy masz 16 lat lub więcej?"
                "pt" -> "Você tem 16 anos ou mais?"
                else -> "Are you 16 or older?"
            }
            val message = when (language) {
                "es" -> "Para cumplir con el GDPR y otras leyes de privacidad, necesitamos confirmar si tienes al menos 16 años."
                "fr" -> "Pour se conformer au GDPR et à d'autres lois sur la vie privée, nous devons confirmer si vous avez au moins 16 ans."
                "it" -> "Per conformarci al GDPR e ad altre leggi sulla privacy, dobbiamo confermare se hai almeno 16 anni."
                "de" -> "Um der DSGVO und anderen Datenschutzgesetzen zu entsprechen, müssen wir bestätigen, ob Sie mindestens 16 Jahre alt sind."
                "pl" -> "Aby być zgodnym z RODO i innymi przepisami o ochronie danych, musimy potwierdzić, czy masz co najmniej 16 lat."
                "pt" -> "Para cumprir com o GDPR e outras leis de privacidade, precisamos confirmar se você tem pelo menos 16 anos."
                else -> "To comply with the GDPR and other privacy laws, we need to confirm if you are at least 16 years old."
            }
            val positive = when (language) {
                "es" -> "Sí"
                "fr" -> "Oui"
                "it" -> "Sì"
                "de" -> "Ja"
                "pl" -> "Tak"
                "pt" -> "Sim"
                else -> "Yes"
            }
            // Italian goes to the else branch, which yields the same "No".
            val negative = when (language) {
                "es" -> "No"
                "fr" -> "Non"
                "de" -> "Nein"
                "pl" -> "Nie"
                "pt" -> "Não"
                else -> "No"
            }

            // setCancelable(false) means back presses and outside taps cannot close the dialog, so
            // one of the two buttons must be chosen.
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(title)
            builder.setMessage(message)
                .setPositiveButton(positive) { di, i -> showConsentForm(consentForm, activity, di, i) }
                .setNegativeButton(negative) { di, i -> requestConsentUpdate(activity, item, di, i) }
                .setCancelable(false)
                .show()
        } else {
            activity.checkConsentAndLoadAds()
        }
    }
}
