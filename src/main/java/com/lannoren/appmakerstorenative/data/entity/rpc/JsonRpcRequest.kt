/*
 * Declares JsonRpcRequest among the rpc entities, with no members.
 */
package com.lannoren.appmakerstorenative.data.entity.rpc

class JsonRpcRequest
