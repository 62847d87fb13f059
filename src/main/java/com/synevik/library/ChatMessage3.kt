package com.synevik.library

/**
 * Parts of a help-chat message as its views show them: the options a bot message offers, the
 * kind of value a bot asks for, and the preview of a knowledge-base article it links.
 */
object ChatMessage3 {

    /**
     * An option to choose: [name] is what the choice sends, [text] what the chip shows, [type]
     * the kind of action it stands for, when it has one.
     */
    data class OptionItem @JvmOverloads constructor(
        val name: String,
        val text: String,
        val type: String? = null,
    ) : java.io.Serializable

    /** A knowledge-base article linked from a message: its id, title and a short text. */
    data class MessageArticle(val id: Int, val name: String?, val text: String?)

    /** What a bot's question asks for. */
    class Parameters {
        enum class Type {
            /** A yes/no answer. */
            BOOLEAN,

            /** One option of a list. */
            COLLECTION,

            /** Free text. */
            TEXT;

            companion object {
                /** The type named [value] (any case); free text for an unknown name. */
                fun parse(value: String?): Type =
                    values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: TEXT
            }
        }
    }

    /** What a broadcast (automatic or manual) message carries: its kind and the chat it belongs to. */
    data class MessageMetadata(
        val type: MessageMetadataDetail? = null,
        val chatId: Int = 0
    ) : java.io.Serializable {
        /** TARGETED: an automatic (targeted) message; MANUAL_CHAT: one an agent sent by hand. */
        enum class MessageMetadataDetail { TARGETED, MANUAL_CHAT, OTHER }
    }
}
