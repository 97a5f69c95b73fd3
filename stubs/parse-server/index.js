// The app's backend for local runs and tests: a real parse-server (8.6.94) on PostgreSQL, with the app's
// Cloud functions (cloud/main.js), LiveQuery on the same port and a mail adapter that only logs.
// Start/stop it with parse-host.sh (see there); DATABASE_URI, PARSE_PORT and PARSE_MASTER_KEY come from the env.
const path = require('path');
// Log to stdout only. Set before the require: parse-server's default logger creates ./logs/ as soon as it loads
// (the `logsFolder: null` option alone comes too late for that).
process.env.PARSE_SERVER_LOGS_FOLDER = 'null';
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');

// With Postgres, a count without `where` is answered from pg_class.reltuples (an estimate, 0 until ANALYZE).
// Force an exact SELECT count(*).
const { PostgresStorageAdapter } = require('parse-server/lib/Adapters/Storage/Postgres/PostgresStorageAdapter');
const pgCount = PostgresStorageAdapter.prototype.count;
PostgresStorageAdapter.prototype.count = function (className, schema, query, readPreference) {
  return pgCount.call(this, className, schema, query, readPreference, false);
};

const PORT = parseInt(process.env.PARSE_PORT || '1337', 10);
const MOUNT = '/parse';
const serverURL = `http://localhost:${PORT}${MOUNT}`;

const config = {
  databaseURI: process.env.DATABASE_URI || 'postgres://parse:parse@127.0.0.1:5434/parse',
  appId: 'myAppId',
  clientKey: 'myClientKey',
  masterKey: process.env.PARSE_MASTER_KEY || 'myMasterKey',
  serverURL,
  publicServerURL: serverURL,
  mountPath: MOUNT,
  port: PORT,
  cloud: path.join(__dirname, 'cloud', 'main.js'),
  appName: 'DD Planner',
  emailAdapter: require('./log-email-adapter')(),
  filesAdapter: new FSFilesAdapter(),      // ParseFiles (the business logo) in ./files/; the default GridFS needs MongoDB
  verifyUserEmails: true,                  // verification mail on sign-up and on an e-mail change ...
  preventLoginWithUnverifiedEmail: false,  // ... but logging in does not need it
  enforcePrivateUsers: false,              // hosts read their admin's _User row (and its included Business)
  // The e-mail stays hidden from the public (the default) but signed-in users may read and query it: an admin
  // adding a host looks the e-mail up first (HostsViewModel.addHost).
  protectedFields: { _User: { '*': ['email'], authenticated: [] } },
  allowClientClassCreation: true,          // the app creates Business/Order/... from the client (default false in 8.x)
  liveQuery: { classNames: ['Order', 'OpeningHours', 'Business'] },
  startLiveQueryServer: true,              // websocket server on the same http server and port
  logLevel: process.env.PARSE_LOG_LEVEL || 'info',
  // Set explicitly to the future defaults (silences the start-up deprecation warnings).
  // encodeParseObjectInCloudFunction also makes Cloud results arrive as ParseObjects in the Android SDK.
  encodeParseObjectInCloudFunction: true,
  enableInsecureAuthAdapters: false,
  databaseOptions: { allowPublicExplain: false },
};

// After serving traffic, parse-server lingers ~20 s after SIGTERM (keep-alive/websocket/pool handles): force the exit.
for (const sig of ['SIGTERM', 'SIGINT']) process.on(sig, () => setTimeout(() => process.exit(0), 1000).unref());

ParseServer.startApp(config)
  .then(() => console.log(`parse-server ready on ${serverURL} (LiveQuery ws://localhost:${PORT}${MOUNT})`))
  .catch(err => { console.error('parse-server failed to start', err); process.exit(1); });
