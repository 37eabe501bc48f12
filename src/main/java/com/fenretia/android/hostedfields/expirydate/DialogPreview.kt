/*
 * Marker annotation kept at runtime, so reflection can detect its use.
 */
package com.fenretia.android.hostedfields.expirydate

@Retention(AnnotationRetention.RUNTIME)
annotation class DialogPreview
