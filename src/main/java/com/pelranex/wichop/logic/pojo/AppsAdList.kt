package com.pelranex.wichop.logic.pojo

/**
 * The apps-ad list as the backend serves it: a JSON array of ads.
 */
class AppsAdList : ArrayList<AppsAd>()

class AppsAd(val name: String = "", val img: String = "", val url: String = "", val leftSide: Boolean = false)
