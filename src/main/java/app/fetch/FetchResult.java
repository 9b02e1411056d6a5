// The result a fetch hands its DoneCallback/ResultListener; its callers read no field of it.
package app.fetch;

public class FetchResult {
}
