package com.synevik.library

/**
 * The message mappers a chat screen works with (ReplacementRepositoryFactory makes them, all over
 * the one replacement-data map): of the chat list's texts, of the API's messages, of form values.
 */
class MessageMappers(
    private val textMapper: MessageItemMapper2,
    val itemMapper: MessageItemMapper,
    val replacementDataMapper: ReplacementDataMapper
) {
    /** The mapper of message texts. */
    fun messageMapper(): MessageItemMapper2 = textMapper
}
