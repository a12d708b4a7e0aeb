/*
 * Test handler that StandInServer finds in this package and routes protocol 1 to; RequesterTest
 * uses it to check that int args, object args and uploaded files come through each transport.
 */
package com.v.zy.server.testhandler;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.prilarex.comm.response.AVRespHandler;
import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;
import org.prilarex.model.VArgsBuilder;
import org.prilarex.model.VObjectModel;

/** Answers arg 0 + 1, arg 1 as it came, and the text of file "doc" when sent */
@VProtocolTag(1)
public class EchoHandler extends AVRespHandler {
	@Override
	protected void handleContext(VRespContext c) {
		// Arg 1 is read as an object model and added back unchanged, so keys such as name come
		// back as sent.
		VArgsBuilder out = new VArgsBuilder().add(c.getIntArg(0) + 1).add(c.getModelArg(1, new VObjectModel()));
		if (c.hasFile("doc")) {
			try {
				out.add(new String(Files.readAllBytes(c.getFile("doc").getFile().toPath()), StandardCharsets.UTF_8));
			} catch (java.io.IOException e) {
				c.failed(1, e.getMessage());
			}
		}
		c.succeed(out);
	}
}
