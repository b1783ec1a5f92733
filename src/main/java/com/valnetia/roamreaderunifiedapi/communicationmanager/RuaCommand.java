package com.valnetia.roamreaderunifiedapi.communicationmanager;

import com.valnetia.roamreaderunifiedapi.communicationadapter.CommandCallback;
import com.valnetia.roamreaderunifiedapi.constants.Command;

/**
 * One reader command: which command it is, its data as a hex string, and its timeout.
 */
public class RuaCommand {
    private final Command command;
    private final String commandData;
    private final int timeout;

    public RuaCommand(Command command, String commandData, int timeout) {
        this.command = command;
        this.commandData = commandData;
        this.timeout = timeout;
    }

    /**
     * Sends the command over the manager; its events go to the callback.
     */
    public void execute(BaseCommunicationManager communicationManager, CommandCallback callback) {
        communicationManager.execute(command, commandData, timeout, callback);
    }
}
