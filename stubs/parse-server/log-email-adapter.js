// Mail adapter that sends nothing: it logs one line per mail, which tests read from the server log.
//   [mail:verify] to=<email> link=<verification link>
//   [mail:reset] to=<email> link=<password reset link>
//   [mail:generic] to=<to> subject=<subject> text=<text>
const oneLine = s => String(s == null ? '' : s).replace(/\s*\n\s*/g, ' ');

module.exports = function LogEmailAdapter() {
  const linkMail = kind => ({ link, user }) => {
    console.log(`[mail:${kind}] to=${user.get('email')} link=${link}`);
    return Promise.resolve();
  };
  return {
    sendVerificationEmail: linkMail('verify'),
    sendPasswordResetEmail: linkMail('reset'),
    sendMail: ({ to, subject, text }) => {
      console.log(`[mail:generic] to=${to} subject=${oneLine(subject)} text=${oneLine(text)}`);
      return Promise.resolve();
    },
  };
};
