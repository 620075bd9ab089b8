package aws.sdk.kotlin.services.mediapackagev2

/**
 * API version of the MediaPackage V2 service.
 */
const val ServiceApiVersion: String = "2022-12-25"
