// Stand-in for the runtime's JSON deserializer: walks the payload with jackson-core's streaming
// parser for the calls of this client's deserializers.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ElementIterator
import aws.smithy.kotlin.runtime.serde.EntryIterator
import aws.smithy.kotlin.runtime.serde.FieldIterator
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken

public class JsonDeserializer(payload: ByteArray) : Deserializer, PrimitiveDeserializer {
    private val parser = JsonFactory().createParser(payload)
    private var peeked: JsonToken? = null

    private fun peek(): JsonToken? {
        if (peeked == null) peeked = parser.nextToken()
        return peeked
    }

    private fun next(): JsonToken? = peek().also { peeked = null }

    private fun expect(token: JsonToken): JsonToken {
        val actual = next()
        if (actual != token) throw DeserializationException("expected $token but found $actual")
        return actual
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator {
        expect(JsonToken.START_OBJECT)
        return JsonFieldIterator(descriptor)
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator {
        expect(JsonToken.START_ARRAY)
        return JsonElementIterator()
    }

    override fun deserializeMap(descriptor: SdkFieldDescriptor): EntryIterator {
        expect(JsonToken.START_OBJECT)
        return JsonEntryIterator()
    }

    override fun deserializeString(): String = when (next()) {
        JsonToken.VALUE_STRING, JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT,
        JsonToken.VALUE_TRUE, JsonToken.VALUE_FALSE -> parser.text
        else -> throw DeserializationException("expected a string but found ${parser.currentToken}")
    }

    override fun deserializeInt(): Int {
        expect(JsonToken.VALUE_NUMBER_INT)
        return parser.intValue
    }

    override fun deserializeFloat(): Float = when (next()) {
        JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT -> parser.floatValue
        else -> throw DeserializationException("expected a number but found ${parser.currentToken}")
    }

    override fun deserializeBoolean(): Boolean = when (next()) {
        JsonToken.VALUE_TRUE -> true
        JsonToken.VALUE_FALSE -> false
        else -> throw DeserializationException("expected a boolean but found ${parser.currentToken}")
    }

    /**
     * The format argument is ignored, and only a JSON number read as epoch seconds is accepted,
     * whereas the runtime's JSON deserializer parses by the format it is given, including
     * timestamps sent as strings.
     */
    override fun deserializeInstant(format: TimestampFormat): Instant = when (next()) {
        JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT -> Instant.fromEpochSeconds(parser.text)
        else -> throw DeserializationException("expected epoch seconds but found ${parser.currentToken}")
    }

    override fun deserializeNull(): Nothing? {
        expect(JsonToken.VALUE_NULL)
        return null
    }

    private inner class JsonFieldIterator(private val descriptor: SdkObjectDescriptor) :
        FieldIterator, PrimitiveDeserializer by this@JsonDeserializer {

        override fun findNextFieldIndex(): Int? {
            while (true) {
                if (next() == JsonToken.END_OBJECT) return null
                if (parser.currentToken != JsonToken.FIELD_NAME) throw DeserializationException("expected a field name but found ${parser.currentToken}")
                val name = parser.currentName()
                // A field sent as null is the same as a field left out.
                if (peek() == JsonToken.VALUE_NULL) {
                    next()
                    continue
                }
                // An unknown key gives fields.size, one past the last descriptor index, whereas
                // the runtime's iterator returns its UNKNOWN_FIELD constant for such a key.
                return descriptor.fields.firstOrNull { it.serialName == name }?.index ?: descriptor.fields.size
            }
        }

        override fun skipValue() {
            next()
            parser.skipChildren()
        }
    }

    private inner class JsonElementIterator : ElementIterator, PrimitiveDeserializer by this@JsonDeserializer {
        override fun hasNextElement(): Boolean {
            if (peek() != JsonToken.END_ARRAY) return true
            next()
            return false
        }

        override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL
    }

    private inner class JsonEntryIterator : EntryIterator, PrimitiveDeserializer by this@JsonDeserializer {
        override fun hasNextEntry(): Boolean {
            if (peek() != JsonToken.END_OBJECT) return true
            next()
            return false
        }

        override fun key(): String {
            expect(JsonToken.FIELD_NAME)
            return parser.currentName()
        }

        override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL
    }
}
