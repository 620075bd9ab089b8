// Stand-in for the runtime's SdkDsl marker: only what this client's model builders call.
package aws.smithy.kotlin.runtime

@DslMarker
public annotation class SdkDsl
