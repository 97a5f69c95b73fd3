// Cloud functions the Android app calls (ui/hosts/HostsViewModel.kt, ui/adapters/BaseGuestsAdapter.java).
// The app sends `useMasterKey: true` as an ordinary param; it is ignored and each function uses the master key itself.
const MASTER = { useMasterKey: true };
const HOST_PASSWORD = 'pass'; // LoginActivity logs hosts (sub-admins) in with this fixed password

function requireUserId(params) {
  if (typeof params.userId !== 'string' || !params.userId) {
    throw new Parse.Error(Parse.Error.INVALID_VALUE, 'userId (String) is required');
  }
  return params.userId;
}

const getUser = id => new Parse.Query(Parse.User).get(id, MASTER);

// {userIds: [String]} -> the _User objects (with name, email), in the order of userIds.
Parse.Cloud.define('getFullUsersFromIds', async ({ params }) => {
  const ids = Array.isArray(params.userIds) ? params.userIds.filter(id => typeof id === 'string') : [];
  if (ids.length === 0) return [];
  const users = await new Parse.Query(Parse.User).containedIn('objectId', ids).limit(ids.length).find(MASTER);
  const byId = new Map(users.map(u => [u.id, u]));
  return ids.filter(id => byId.has(id)).map(id => byId.get(id));
});

// {userId} -> blocked = true, and the user's sessions are ended.
Parse.Cloud.define('blockUser', async ({ params }) => {
  const user = await getUser(requireUserId(params));
  user.set('blocked', true);
  await user.save(null, MASTER);
  const sessions = await new Parse.Query(Parse.Session).equalTo('user', user).limit(1000).find(MASTER);
  await Parse.Object.destroyAll(sessions, MASTER);
  return `User ${user.id} blocked`;
});

// {userId} -> blocked = false.
Parse.Cloud.define('unBlockUser', async ({ params }) => {
  const user = await getUser(requireUserId(params));
  user.set('blocked', false);
  await user.save(null, MASTER);
  return `User ${user.id} unblocked`;
});

// {userId} -> the host gets the host-login password and a mail saying they were added as a host.
Parse.Cloud.define('sendNewHostEmail', async ({ params, config }) => {
  const user = await getUser(requireUserId(params));
  const email = user.get('email');
  if (!email) throw new Parse.Error(Parse.Error.EMAIL_MISSING, `User ${user.id} has no e-mail`);
  user.setPassword(HOST_PASSWORD);
  await user.save(null, MASTER);
  const appName = (config && config.appName) || 'the app';
  await Parse.Cloud.sendEmail({ // the configured mail adapter's sendMail
    to: email,
    subject: `You were added as a host on ${appName}`,
    text: `Hello ${user.get('name') || email}, you were added as a host on ${appName}. ` +
      `Log in as a host with your e-mail ${email}.`,
  });
  return `Host e-mail sent to ${email}`;
});

// A blocked user can't log in (runs after the password check).
Parse.Cloud.beforeLogin(({ object: user }) => {
  if (user.get('blocked') === true) {
    throw new Parse.Error(Parse.Error.OPERATION_FORBIDDEN, 'This username is blocked: ask the business admin to add it again.');
  }
});
