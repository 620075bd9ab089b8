/*
 * Represents the service error for a resource that does not exist. It passes its message up to
 * MediaPackageV2Exception and adds the optional type of the missing resource. The init block tags
 * the error metadata as a client error. Like the model classes, it is created through Builder via
 * the companion invoke or copy, and equality and hashing depend only on message and
 * resourceTypeNotFound.
 */
package aws.sdk.kotlin.services.mediapackagev2.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The specified resource was not found.
 */
public class ResourceNotFoundException private constructor(builder: Builder) : MediaPackageV2Exception(builder.message) {
    /**
     * Optional, and left null when the builder never set it.
     */
    public val resourceTypeNotFound: ResourceTypeNotFound? = builder.resourceTypeNotFound

    init {
        // Records in the shared error metadata that the fault is classed as a client error rather
        // than a service error, so code that reads ErrorType can tell them apart.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ResourceNotFoundException = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ResourceNotFoundException(")
        append("message=$message,")
        append("resourceTypeNotFound=$resourceTypeNotFound")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Uses 0 for a null message or type, so an instance with both fields null hashes to 0.
        var result = message?.hashCode() ?: 0
        result = 31 * result + (resourceTypeNotFound?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Two instances with the same message and type compare equal even though they are separate
        // throwables with their own stack traces.
        if (other == null || this::class != other::class) return false

        other as ResourceNotFoundException

        if (message != other.message) return false
        if (resourceTypeNotFound != other.resourceTypeNotFound) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ResourceNotFoundException {
        val builder = Builder(this)
        builder.apply(block)
        return builder.build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var message: String? = null
        public var resourceTypeNotFound: ResourceTypeNotFound? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ResourceNotFoundException) : this() {
            this.message = x.message
            this.resourceTypeNotFound = x.resourceTypeNotFound
        }

        @PublishedApi
        internal fun build(): ResourceNotFoundException = ResourceNotFoundException(this)

        /**
         * Returns the builder unchanged, since both fields may be null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
