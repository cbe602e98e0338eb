package com.pelranex.wichop.logic.pojo

/**
 * The mods list as the backend serves it: a JSON array of mods.
 */
class ModsList : ArrayList<ModData>()

class ModData(
    val title: String = "",
    val description: String = "",
    val tags: String = "",
    val image: String = "",
    val files: Files = Files()
) {
    class Files(val download_files: List<DownloadFile> = emptyList())
}

class DownloadFile(val url: String = "", val name: String = "", val title: String = "")
