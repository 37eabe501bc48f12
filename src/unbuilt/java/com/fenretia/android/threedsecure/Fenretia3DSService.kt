package com.fenretia.android.threedsecure

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.fenretia.android.core.data.entity.PSResult
import com.fenretia.android.core.data.entity.PSResultCallback
import com.fenretia.android.threedsecure.domain.model.ThreeDSChallengePayload
import com.fenretia.android.threedsecure.domain.model.ThreeDSRenderType

/**
 * Public service interface for Fenretia 3DS authentication.
 *
 * This interface provides the entry points for starting the 3DS service,
 * launching challenges, and disposing of the service.
 *
 * @see ThreeDSChallengePayload for challenge result details
 * @see ThreeDSRenderType for UI customization options
 */
@Suppress("UNUSED")
interface Fenretia3DSService {
    /**
     * Starts the 3DS authentication service.
     *
     * @param context Android [Context]
     * @param bin Card Bank Identification Number
     * @param accountId Fenretia account ID
     * @param threeDSRenderType How the 3DS challenge should be displayed to the user
     *
     * @return [PSResult] containing the start ID
     */
    suspend fun start(
        context: Context,
        bin: String,
        accountId: String,
        threeDSRenderType: ThreeDSRenderType,
    ): PSResult<String>

    /**
     * Callback-based variant for starting the 3DS authentication service.
     *
     * @param context Android [Context]
     * @param lifecycleOwner [LifecycleOwner] for the call
     * @param bin Card Bank Identification Number
     * @param accountId Fenretia account ID
     * @param threeDSRenderType UI rendering style selection
     * @param callback Callback invoked with the start ID [PSResult]
     */
    fun start(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        bin: String,
        accountId: String,
        threeDSRenderType: ThreeDSRenderType,
        callback: PSResultCallback<String>,
    )

    /**
     * Launches the 3DS authentication challenge.
     *
     * @param activity Android [Activity] to host the challenge UI
     * @param challengePayload Payload containing the challenge details
     *
     * @return [PSResult] containing [ThreeDSChallengePayload] with the authentication result
     */
    suspend fun launch3dsChallenge(
        activity: Activity,
        challengePayload: String,
    ): PSResult<ThreeDSChallengePayload>

    /**
     * Callback-based variant for launching the 3DS authentication challenge.
     *
     * @param activity Android [Activity] to host the challenge UI
     * @param challengePayload Payload containing the challenge details
     * @param callback Callback invoked with the challenge result [PSResult]
     */
    fun launch3dsChallenge(
        activity: Activity,
        challengePayload: String,
        callback: PSResultCallback<ThreeDSChallengePayload>,
    )

    /**
     * Disposes of the 3DS authentication service.
     */
    fun dispose()
}
