package aws.sdk.kotlin.services.mediapackagev2.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The service met an unexpected condition while handling the request.
 */
public class InternalServerException private constructor(builder: Builder) : MediaPackageV2Exception(builder.message) {
    init {
        // Runs for every instance and records this error as a server error in the shared error
        // metadata.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Server
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): InternalServerException = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InternalServerException = InternalServerException(this)

        /**
         * Nothing is required, so a missing message stays null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
