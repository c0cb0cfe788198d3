/*
 * Part of the PopYard stand-in server (see StandInServer): one area of the app's servers (account,
 * images, and later news, forum, video, people, profile, memo, collect, follow, portal, trash,
 * counters), one class each.
 *
 * An area says in install() which hosts and which per-user URL roles it answers, and handle() answers
 * one request, or returns null when the request is not one of its own (then the next area registered
 * for the same host or role is asked, and at the end the server replies 404).
 */
package com.telnolix.popyard.standin;

interface Area {
    void install(StandInServer server);

    Reply handle(Request q) throws Exception;
}
