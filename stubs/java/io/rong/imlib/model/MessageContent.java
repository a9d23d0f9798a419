/* Stand-in for the IM SDK's MessageContent: base type of a message's payload. */
package io.rong.imlib.model;

public abstract class MessageContent {
}
