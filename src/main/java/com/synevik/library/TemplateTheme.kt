package com.synevik.library

import com.x5.template.Chunk
import com.x5.template.ContentSource
import com.x5.template.Theme

/**
 * A chunk-templates Theme reading its templates from the given source (e.g. ThemeAssetHandler for
 * the app's assets/themes); makeTemplate("file#snippet") is Theme.makeChunk.
 */
class TemplateTheme(source: ContentSource) : Theme(source) {

    fun makeTemplate(name: String): Chunk = makeChunk(name)
}
