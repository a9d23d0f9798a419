/*
 * Maps the ModeEntry handshake outcome onto message 1 for success and message 2 for failure.
 */
package com.gallelor.hf.all.model;

final class CmdModeEntry extends ModeEntry {
	private ATCommand command;

	CmdModeEntry(ATCommand command) {
		super(command);
		this.command = command;
	}

	@Override
	void notify(boolean succ) {
		if (succ) {
			command.handler.sendEmptyMessage(1);
		} else {
			command.handler.sendEmptyMessage(2);
		}
	}
}
