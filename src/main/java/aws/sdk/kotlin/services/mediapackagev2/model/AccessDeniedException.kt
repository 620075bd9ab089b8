/*
 * A client-side service exception built only through its Builder: the companion invoke applies a
 * block, build hands the builder to the private constructor, and init tags the error type.
 */
package aws.sdk.kotlin.services.mediapackagev2.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * Access is denied because of missing permissions.
 */
public class AccessDeniedException private constructor(builder: Builder) : MediaPackageV2Exception(builder.message) {
    init {
        // Set during construction, so every instance reports a client error.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): AccessDeniedException = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var message: String? = null

        /**
         * PublishedApi lets the public inline invoke call this internal constructor.
         */
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AccessDeniedException = AccessDeniedException(this)

        /**
         * Nothing is required, so a missing message stays null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
