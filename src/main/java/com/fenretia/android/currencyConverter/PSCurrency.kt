/*
 * Lists currency codes; each constant's value repeats its own name as a string.
 */
package com.fenretia.android.currencyConverter

enum class PSCurrency(val value:String){
  BHD("BHD"),
  BYR("BYR"),
  JPY("JPY"),
  JOD("JOD"),
  KRW("KRW"),
  KWD("KWD"),
  LYD("LYD"),
  OMR("OMR"),
  PYG("PYG"),
  TND("TND"),
  VND("VND")
}
