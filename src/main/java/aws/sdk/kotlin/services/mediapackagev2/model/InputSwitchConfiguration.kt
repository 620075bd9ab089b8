package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The input switching settings of a channel.
 */
public class InputSwitchConfiguration private constructor(builder: Builder) {
    /**
     * Whether input switching is driven by media quality confidence scores (MQCS).
     */
    public val mqcsInputSwitching: kotlin.Boolean? = builder.mqcsInputSwitching

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): InputSwitchConfiguration = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * Whether input switching is driven by media quality confidence scores (MQCS).
         */
        public var mqcsInputSwitching: kotlin.Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InputSwitchConfiguration = InputSwitchConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
