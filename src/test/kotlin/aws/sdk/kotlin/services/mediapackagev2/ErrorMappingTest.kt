/*
 * Checks which exception the client throws for error answers from Responder. The error code can
 * come from the X-Amzn-ErrorType header, or from a __type key or a code key in the body. A known
 * code gives its modeled subclass carrying the body's Message. An unknown code or an unreadable
 * body gives the base MediaPackageV2Exception.
 */
package aws.sdk.kotlin.services.mediapackagev2

import aws.sdk.kotlin.services.mediapackagev2.model.*
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.assertThrows

/** Error answers from the responder and the exceptions they become. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class ErrorMappingTest {
    private val responder = Responder()
    private val client = responder.client

    @AfterAll
    fun stop() = responder.close()

    private fun createChannel() = client.createChannel(CreateChannelRequest { channelGroupName = "g"; channelName = "c" })

    /**
     * Reads the error code recorded among the exception's sdkErrorMetadata attributes.
     */
    private fun code(ex: MediaPackageV2Exception) = ex.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode]

    @Test
    fun createChannelMapsEveryModeledCode() {
        val types = mapOf(
            "AccessDeniedException" to AccessDeniedException::class,
            "ConflictException" to ConflictException::class,
            "InternalServerException" to InternalServerException::class,
            "ResourceNotFoundException" to ResourceNotFoundException::class,
            "ServiceQuotaExceededException" to ServiceQuotaExceededException::class,
            "ThrottlingException" to ThrottlingException::class,
            "ValidationException" to ValidationException::class,
        )
        // For each code, a 400 answer names it in the header. The thrown class, the message taken
        // from the body and the recorded code must all match.
        for ((code, type) in types) {
            responder.answer(400, """{"Message":"because $code"}""", "X-Amzn-ErrorType" to code)
            val ex = assertThrows<MediaPackageV2Exception> { createChannel() }
            assertEquals(type, ex::class, code)
            assertEquals("because $code", ex.message)
            assertEquals(code, code(ex))
        }
        // The code may come from the body instead of the header.
        responder.answer(429, """{"__type":"aws.mediapackagev2#ThrottlingException:http://internal","Message":"slow"}""")
        assertEquals(ThrottlingException::class, assertThrows<MediaPackageV2Exception> { createChannel() }::class)
        // A lowercase code key in the body also selects the type, here ConflictException with the
        // message "taken".
        responder.answer(409, """{"code":"ConflictException","Message":"taken"}""")
        assertEquals("taken", assertThrows<ConflictException> { createChannel() }.message)
    }

    @Test
    fun unknownCodeAndUnreadableBodyGiveTheBaseException() {
        // An unknown code falls back to the base class but keeps both the body's message and the
        // code.
        responder.answer(418, """{"Message":"short and stout"}""", "X-Amzn-ErrorType" to "TeapotException")
        val unknown = assertThrows<MediaPackageV2Exception> { createChannel() }
        assertEquals(MediaPackageV2Exception::class, unknown::class)
        assertEquals("short and stout", unknown.message)
        assertEquals("TeapotException", code(unknown))

        // An HTML body that is not JSON gives the base class with a fixed parse-failure message.
        responder.answer(502, "<html>bad gateway</html>", "Content-Type" to "text/html")
        val unreadable = assertThrows<MediaPackageV2Exception> { createChannel() }
        assertEquals(MediaPackageV2Exception::class, unreadable::class)
        assertEquals("Failed to parse response as 'restJson1' error", unreadable.message)
    }
}
