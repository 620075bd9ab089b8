@file:JvmName("CreateChannelResponseKt")

package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * Holds the InputSwitchConfiguration companion so Builder can call its invoke(block) DSL.
 */
@PublishedApi
internal val awsSdkKotlinServicesMediapackagev2ModelInputSwitchConfigurationDslBuilderRef: aws.sdk.kotlin.services.mediapackagev2.model.InputSwitchConfiguration.Companion = aws.sdk.kotlin.services.mediapackagev2.model.InputSwitchConfiguration

/**
 * Same, for OutputHeaderConfiguration, used by Builder.outputHeaderConfiguration(block).
 */
@PublishedApi
internal val awsSdkKotlinServicesMediapackagev2ModelOutputHeaderConfigurationDslBuilderRef: aws.sdk.kotlin.services.mediapackagev2.model.OutputHeaderConfiguration.Companion = aws.sdk.kotlin.services.mediapackagev2.model.OutputHeaderConfiguration
