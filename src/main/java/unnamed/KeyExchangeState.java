/*
 * Drives one side of an ephemeral key agreement inside a handshake. On the server,
 * generateServerKeyExchange writes the curve settings and a fresh public value, and
 * processClientKeyExchange feeds in the client's value. On the client, processServerKeyExchange
 * reads the settings and the server value, and generateClientKeyExchange writes its own value. On
 * either side, generatePreMasterSecret then takes the secret from the shared keyExchange field.
 * Any certificate or credentials message is refused with a fatal alert.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class KeyExchangeState
    extends KeyExchangeBase
{
    public EphemeralAgreement keyExchange;
    public CurveConfig serverParams;

    public KeyExchangeState(int algorithm, CurveConfig serverParams)
    {
        super(algorithm);
        // Construction does not complete for any algorithm code but 20: either fail throws or the
        // following throw raises an exception.
        if (algorithm != 20)
        {
            SharedFunctions.fail("unsupported key exchange algorithm");
            throw null;
        }
        this.serverParams = serverParams;
    }

    @Override
    public final boolean requiresServerKeyExchange()
    {
        return true;
    }

    @Override
    public final void skipServerCredentials()
    {
    }

    @Override
    public final void generateClientKeyExchange(OutputSink stream)
    {
        WireUtils.writeOpaque8(keyExchange.generateEphemeral(), stream);
    }

    @Override
    public final SharedSecret generatePreMasterSecret()
    {
        return keyExchange.calculateSecret();
    }

    @Override
    public final byte[] generateServerKeyExchange()
    {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        CurveUtils.writeConfig(serverParams, buf);
        // The agreement is created here, so processClientKeyExchange and generatePreMasterSecret
        // must run after this call.
        keyExchange = ((HandshakeContext)context).crypto.createDomain(serverParams).createAgreement();
        WireUtils.writeOpaque8(keyExchange.generateEphemeral(), buf);
        return buf.toByteArray();
    }

    @Override
    public final short[] getClientCertificateTypes()
    {
        return null;
    }

    @Override
    public final void processServerCertificate(CertificateChain message) throws FatalAlertException
    {
        throw new FatalAlertException((short)10, null, null);
    }

    @Override
    public final void processServerCredentials(ServerCredentials message) throws FatalAlertException
    {
        throw new FatalAlertException((short)80, null, null);
    }

    @Override
    public final void processClientKeyExchange(WireInput message)
    {
        // The client's value is checked against the configured group before the agreement accepts
        // it.
        byte[] clientPublicKey = WireUtils.readOpaque8(1, message);
        CurveUtils.checkPointEncoding(serverParams.namedGroup, clientPublicKey);
        keyExchange.receivePeerValue(clientPublicKey);
    }

    @Override
    public final void processClientCertificate(CertificateChain message) throws FatalAlertException
    {
        throw new FatalAlertException((short)10, null, null);
    }

    @Override
    public final void processClientCredentials(ClientCredentials message) throws FatalAlertException
    {
        throw new FatalAlertException((short)80, null, null);
    }

    @Override
    public final void processServerKeyExchange(WireInput message) throws FatalAlertException
    {
        // The agreement is created from the received settings, so generateClientKeyExchange must
        // follow this call.
        serverParams = CurveUtils.receiveConfig((HandshakeContext)context, message);
        byte[] serverPublicKey = WireUtils.readOpaque8(1, message);
        keyExchange = ((HandshakeContext)context).crypto.createDomain(serverParams).createAgreement();
        CurveUtils.checkPointEncoding(serverParams.namedGroup, serverPublicKey);
        keyExchange.receivePeerValue(serverPublicKey);
    }
}
