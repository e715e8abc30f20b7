/*
 * Asks Google's User Messaging Platform for the user's consent status and, when a consent form
 * exists, loads it and shows it while consent is still required. initGdpr stores the
 * ConsentInformation in a top-level variable that loadForm reads, so initGdpr has to run before
 * loadForm. loadForm calls itself after each dismissal, so consentForm always holds the most
 * recently loaded form.
 */
package com.bribetra.bukarekeningbca.ads

import android.app.Activity
import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Set by initGdpr and read by loadForm to decide whether to show the form; null until initGdpr has
 * run.
 */
var consentInformation: ConsentInformation? = null
var consentForm: ConsentForm? = null

fun initGdpr(activity: Activity){


    Log.d("LOG","Init GDPR")
    val params = ConsentRequestParameters
        .Builder().build()
    consentInformation = UserMessagingPlatform.getConsentInformation(activity)
    consentInformation?.requestConsentInfoUpdate(
        activity,
        params,
        ConsentInformation.OnConsentInfoUpdateSuccessListener {
           // Runs only after the consent status update succeeds; when no form is available,
           // nothing further happens.
           if (consentInformation!!.isConsentFormAvailable){

               loadForm(activity)
           }

        },
        ConsentInformation.OnConsentInfoUpdateFailureListener { requestConsentError ->
            Log.d("LOG","Init GDPR Failed "+requestConsentError.message )
        })

}

fun loadForm(activity: Activity){

    UserMessagingPlatform.loadConsentForm(
        activity,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener { loadedConsentForm ->
            consentForm = loadedConsentForm
            // When the status is anything other than REQUIRED, the loaded form is stored but not
            // shown, which ends the cycle of reloading.
            if (consentInformation?.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                // Reload the form after dismissal so it is ready if consent is still required
                consentForm?.show(
                    activity,
                    ConsentForm.OnConsentFormDismissedListener {
                        loadForm(activity)
                    })
            }
        },
        UserMessagingPlatform.OnConsentFormLoadFailureListener { formError ->
            Log.d("LOG","Init GDPR Failed Show "+formError.message)
        }
    )

}
