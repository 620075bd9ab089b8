package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The CDN authorization settings of an origin endpoint policy.
 */
public class CdnAuthConfiguration private constructor(builder: Builder) {
    /**
     * The ARNs of the secrets holding the CDN identifiers.
     */
    public val cdnIdentifierSecretArns: List<kotlin.String>? = builder.cdnIdentifierSecretArns

    /**
     * The ARN of the role that reads the secrets.
     */
    public val secretsRoleArn: kotlin.String? = builder.secretsRoleArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CdnAuthConfiguration = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The ARNs of the secrets holding the CDN identifiers.
         */
        public var cdnIdentifierSecretArns: List<kotlin.String>? = null

        /**
         * The ARN of the role that reads the secrets.
         */
        public var secretsRoleArn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CdnAuthConfiguration = CdnAuthConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
