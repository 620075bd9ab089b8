// Stand-in for the runtime's per-call execution context and its idempotency token provider.
package aws.smithy.kotlin.runtime.operation

public class ExecutionContext
