/*
 * Carries one optional manifest filter expression. The companion invoke runs the caller's block on
 * a fresh Builder and then builds, copying the builder's value into a read-only property.
 */
package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * Filter settings for a manifest.
 */
public class FilterConfiguration private constructor(builder: Builder) {
    /**
     * The manifest filter expression.
     */
    public val manifestFilter: kotlin.String? = builder.manifestFilter

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): FilterConfiguration = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The manifest filter expression.
         */
        public var manifestFilter: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): FilterConfiguration = FilterConfiguration(this)

        /**
         * Nothing to fill in here, because the filter is nullable, unlike the builders that give a
         * missing manifestName a default.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
