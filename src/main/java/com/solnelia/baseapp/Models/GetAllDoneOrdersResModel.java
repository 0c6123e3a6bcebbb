package com.solnelia.baseapp.Models;

/**
 * Gson model of a call that APIInterface declares and no screen makes; no line reads or writes its
 * members, so it has none.
 */
public class GetAllDoneOrdersResModel {
}
